package com.project.WhiteCoat.constant;

/** Which camera a picture is asked of. */
public enum CameraFacing {
    BACK
}
