/*
 * Defines a closed set of fourteen service constants with no fields or methods, so each one
 * differs only by its name and its declaration order.
 */
package com.project.WhiteCoat.constant;

public enum ServiceType {
    GP,
    Paediatrician,
    Psychologist,
    Psychiatrist,
    ObGyn,
    Gastroenterology,
    Urology,
    Cardiology,
    Orthopaedic,
    Dermatology,
    Ophthalmology,
    RenalMedicine,
    Endocrinology,
    Nutritionist
}
