package com.project.WhiteCoat.remote;

import java.io.Serializable;

/**
 * A medicine refill order.
 */
public class RefillMedicineInfo implements Serializable {
}
