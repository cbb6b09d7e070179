package com.project.WhiteCoat.eventbus;

/**
 * Posted (sticky) when a payment page closes: the active medication re-buy may have changed.
 */
public class GetActiveRebuyMedsEvent {
}
