/*
 * Holds integer expenditure and income totals, both zero until set.
 */
package com.jalnetor.bugujizhang.bean

class DetailIndexBean {
    var expenditure = 0
    var income = 0

}
