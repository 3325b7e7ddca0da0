package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerAgeGate
import java.util.Calendar

/**
 * The player gate's rule (written from its caller, PlayerGateViewModel): a birth year passes when
 * the age it gives this year is within the config's allowed ages, both ends included; a year after
 * this one is refused as such.
 */
class BirthYearValidator(
    private val limits: PlayerAgeGate,
    private val currentYear: () -> Int = { Calendar.getInstance().get(Calendar.YEAR) },
) {
    sealed interface Result {
        data object Valid : Result

        sealed interface Invalid : Result {
            data object FutureYear : Invalid
            data object TooYoung : Invalid
            data object TooOld : Invalid
        }
    }

    fun validate(birthYear: Int): Result {
        val year = currentYear()
        val age = year - birthYear
        return when {
            birthYear > year -> Result.Invalid.FutureYear
            age < limits.minimumAllowedAgeYears -> Result.Invalid.TooYoung
            age > limits.maximumAllowedAgeYears -> Result.Invalid.TooOld
            else -> Result.Valid
        }
    }
}
