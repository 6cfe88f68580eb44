package com.cyvano.vpn.sdk.tier.domain.model

import kotlin.math.pow

/** Model with common data volume units
 *
 */
data class BandwidthValue(val value: Double, val unit: BandwidthUnit) {

    /**
     * Units step by 1024. Data-class equality compares the raw value and unit, so 1024 MEGABYTE is
     * not equal to 1 GIGABYTE.
     */
    enum class BandwidthUnit {
        MEGABYTE,
        GIGABYTE,
        TERABYTE,
        PETABYTE
    }

    /**
     * Provides a BandwidthValue expressed in MegaByte
     */
    fun asMegaByte(): Double {
        return when (unit) {
            BandwidthValue.BandwidthUnit.MEGABYTE -> value
            BandwidthValue.BandwidthUnit.GIGABYTE -> value * 1024
            BandwidthValue.BandwidthUnit.TERABYTE -> value * 1024.0.pow(2)
            BandwidthValue.BandwidthUnit.PETABYTE -> value * 1024.0.pow(3)
        }
    }

    /**
     * Provides a BandwidthValue expressed in GigaByte
     */
    fun asGigaByte(): Double {
        return when (unit) {
            // Example: 1536 MEGABYTE gives 1.5.
            BandwidthValue.BandwidthUnit.MEGABYTE -> value / 1024
            BandwidthValue.BandwidthUnit.GIGABYTE -> value
            BandwidthValue.BandwidthUnit.TERABYTE -> value * 1024
            BandwidthValue.BandwidthUnit.PETABYTE -> value * 1024.0.pow(2)
        }
    }

    /**
     * Provides a BandwidthValue expressed in TeraByte
     */
    fun asTeraByte(): Double {
        return when (unit) {
            BandwidthValue.BandwidthUnit.MEGABYTE -> value / 1024.0.pow(2)
            BandwidthValue.BandwidthUnit.GIGABYTE -> value / 1024
            BandwidthValue.BandwidthUnit.TERABYTE -> value
            BandwidthValue.BandwidthUnit.PETABYTE -> value * 1024
        }
    }

    /**
     * Provides a BandwidthValue expressed in PetaByte
     */
    fun asPetaByte(): Double {
        return when (unit) {
            BandwidthValue.BandwidthUnit.MEGABYTE -> value / 1024.0.pow(3)
            BandwidthValue.BandwidthUnit.GIGABYTE -> value / 1024.0.pow(2)
            BandwidthValue.BandwidthUnit.TERABYTE -> value / 1024
            BandwidthValue.BandwidthUnit.PETABYTE -> value
        }
    }

    /**
     * Scales the current value to the largest unit in which it is at least 1, checking from
     * Petabyte down and falling back to Megabyte
     */
    fun asNearestUnit(): BandwidthValue {
        // Example: 1536 MEGABYTE becomes 1.5 GIGABYTE, while 512 MEGABYTE stays MEGABYTE. Zero,
        // negative and NaN values fail every check and also end in MEGABYTE.
        var peta = asPetaByte()
        if (peta >= 1) {
            return BandwidthValue(peta, BandwidthUnit.PETABYTE)
        } else {
            var tera = asTeraByte()
            if (tera >= 1) {
                return BandwidthValue(tera, BandwidthUnit.TERABYTE)
            } else {
                var giga = asGigaByte()
                if (giga >= 1) {
                    return BandwidthValue(giga, BandwidthUnit.GIGABYTE)
                } else {
                    return BandwidthValue(asMegaByte(), BandwidthUnit.MEGABYTE)
                }
            }
        }
    }

    override fun toString(): String {
        // Prints the unscaled value with the enum name, for example "1.5 GIGABYTE".
        return "$value ${unit.name}"
    }
}
