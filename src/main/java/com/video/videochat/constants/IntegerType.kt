/*
 * Names integer constants as enum entries. The set has gaps (no 17, 19 to 23, 25 to 30), so past
 * Sixteen index differs from ordinal, e.g. Eighteen has ordinal 17 and index 18.
 */
package com.video.videochat.constants

/**
 * Named integers: each entry's index equals the number in its name.
 */
enum class IntegerType(@JvmField val index: Int) {
    Zero(0),
    One(1),
    Two(2),
    Three(3),
    Four(4),
    Five(5),
    Six(6),
    Seven(7),
    Eight(8),
    Nine(9),
    Ten(10),
    Eleven(11),
    Twelve(12),
    Thirteen(13),
    Fourteen(14),
    Fifteen(15),
    Sixteen(16),
    Eighteen(18),
    TwentyFour(24),
    ThirtyOne(31),
    ;

    // index is a JvmField, so this accessor-style getter can be declared as well.
    fun getIndex(): Int = index
}
