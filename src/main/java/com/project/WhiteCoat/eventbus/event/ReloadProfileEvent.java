package com.project.WhiteCoat.eventbus.event;

/**
 * Posted when the consult profiles have changed and their list should load them again.
 */
public class ReloadProfileEvent {
}
