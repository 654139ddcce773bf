/*
 * Holds the form's six text values, bound to the layout and passed to validation.
 */
package com.belvilia.vas.lendingkart

data class LendingKart(var firstName: String, var lastName: String, var emailid: String,
                       var phone: String,var turnover: String, var age_of_business: String)
