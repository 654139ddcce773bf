/*
 * Supplies Android drawable resource IDs for greeting images, either as whole lists per category
 * or one at a time by a numeric position. The five list properties are computed getters that build
 * a new ArrayList of GreetingModel on every read, so callers share no state. The two lookup
 * functions are when-tables over 1-based positions that return 0 for anything outside their range.
 * Nothing has to be set up or called in any order, but callers must treat 0 as "no image".
 */
package com.belvilia.utils

import com.belvilia.R
import com.belvilia.greeting.GreetingModel

/**
 * Holds no instance state; every member lives in the companion object, so callers use
 * GreetingsDrawable.goodMorningDrawable and the like without creating an instance.
 */
class GreetingsDrawable {

    companion object {
        /**
         * Because this is a get() body and not an initializer, the list and its 31 GreetingModel
         * objects are rebuilt on each access. Reading it twice yields two separate lists, and
         * adding, removing or shuffling one of them does not change what the next read returns.
         * Code that reads it inside a loop builds the list again on every pass.
         */
        val goodMorningDrawable: ArrayList<GreetingModel> get() {
            // Every GreetingModel in this property and in the lists below gets null as its second
            // constructor argument, so only the drawable ID differs between entries.
            val greetingModelArrayList = ArrayList<GreetingModel>()
            // The order of the add calls is the list order: index 0 holds gm1 and index 30 holds
            // gm31, so an item's index is one less than its resource number.
            greetingModelArrayList.add(GreetingModel(R.drawable.gm1, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm2, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm3, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm4, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm5, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm6, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm7, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm8, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm9, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm10, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm11, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm12, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm13, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm14, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm15, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm16, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm17, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm18, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm19, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm20, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm21, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm22, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm23, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm24, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm25, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm26, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm27, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm28, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm29, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm30, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.gm31, null))

            // Returned as a mutable ArrayList that belongs to the caller alone, since no other
            // read sees this instance.
            return greetingModelArrayList
        }

        /**
         * Only four entries, open1 to open4 at indexes 0 to 3. An index that is valid in a longer
         * category list, for example 10 in the good-morning list, is out of bounds here.
         */
        val weAreOpenDrawable: ArrayList<GreetingModel> get() {
            val greetingModelArrayList = ArrayList<GreetingModel>()
            greetingModelArrayList.add(GreetingModel(R.drawable.open1, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.open2, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.open3, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.open4, null))

            return greetingModelArrayList
        }

        /**
         * Ten entries, thankyou1 at index 0 through thankyou10 at index 9, rebuilt on each read
         * like the other list properties.
         */
        val thankYouDrawable: ArrayList<GreetingModel> get() {
            val greetingModelArrayList = ArrayList<GreetingModel>()
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou1, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou2, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou3, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou4, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou5, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou6, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou7, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou8, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou9, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.thankyou10, null))
            return greetingModelArrayList
        }

        /**
         * Twenty-two entries in numeric order, festival1 at index 0 through festival22 at index
         * 21.
         */
        val festivalDrawable: ArrayList<GreetingModel> get() {
            val greetingModelArrayList = ArrayList<GreetingModel>()
            greetingModelArrayList.add(GreetingModel(R.drawable.festival1, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival2, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival3, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival4, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival5, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival6, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival7, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival8, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival9, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival10, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival11, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival12, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival13, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival14, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival15, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival16, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival17, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival18, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival19, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival20, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival21, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.festival22, null))

            return greetingModelArrayList
        }

        /**
         * Sixteen bg_quotes entries at indexes 0 to 15. Unlike getEnglishQuotes, which resolves
         * one 1-based position to an image_N drawable, this returns the whole set with 0-based
         * indexes.
         */
        val quotesDrawable: ArrayList<GreetingModel> get() {
            val greetingModelArrayList = ArrayList<GreetingModel>()
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes1, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes2, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes3, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes4, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes5, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes6, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes7, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes8, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes9, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes10, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes11, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes12, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes13, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes14, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes15, null))
            greetingModelArrayList.add(GreetingModel(R.drawable.bg_quotes16, null))
            return greetingModelArrayList
        }

        /**
         * Maps a 1-based position to the image_N drawable with the same number, covering 1 through
         * 100, so position 1 gives image_1 and position 100 gives image_100. It builds nothing and
         * keeps no state, so each call is a single lookup.
         */
        fun getEnglishQuotes(position: Int): Int {
            // The else branch makes the when an exhaustive expression, so its value is returned
            // directly and every Int input produces a result.
            return when (position) {
                1 -> R.drawable.image_1
                2 -> R.drawable.image_2
                3 -> R.drawable.image_3
                4 -> R.drawable.image_4
                5 -> R.drawable.image_5
                6 -> R.drawable.image_6
                7 -> R.drawable.image_7
                8 -> R.drawable.image_8
                9 -> R.drawable.image_9
                10 -> R.drawable.image_10
                11 -> R.drawable.image_11
                12 -> R.drawable.image_12
                13 -> R.drawable.image_13
                14 -> R.drawable.image_14
                15 -> R.drawable.image_15
                16 -> R.drawable.image_16
                17 -> R.drawable.image_17
                18 -> R.drawable.image_18
                19 -> R.drawable.image_19
                20 -> R.drawable.image_20
                21 -> R.drawable.image_21
                22 -> R.drawable.image_22
                23 -> R.drawable.image_23
                24 -> R.drawable.image_24
                25 -> R.drawable.image_25
                26 -> R.drawable.image_26
                27 -> R.drawable.image_27
                28 -> R.drawable.image_28
                29 -> R.drawable.image_29
                30 -> R.drawable.image_30
                31 -> R.drawable.image_31
                32 -> R.drawable.image_32
                33 -> R.drawable.image_33
                34 -> R.drawable.image_34
                35 -> R.drawable.image_35
                36 -> R.drawable.image_36
                37 -> R.drawable.image_37
                38 -> R.drawable.image_38
                39 -> R.drawable.image_39
                40 -> R.drawable.image_40
                41 -> R.drawable.image_41
                42 -> R.drawable.image_42
                43 -> R.drawable.image_43
                44 -> R.drawable.image_44
                45 -> R.drawable.image_45
                46 -> R.drawable.image_46
                47 -> R.drawable.image_47
                48 -> R.drawable.image_48
                49 -> R.drawable.image_49
                50 -> R.drawable.image_50
                51 -> R.drawable.image_51
                52 -> R.drawable.image_52
                53 -> R.drawable.image_53
                54 -> R.drawable.image_54
                55 -> R.drawable.image_55
                56 -> R.drawable.image_56
                57 -> R.drawable.image_57
                58 -> R.drawable.image_58
                59 -> R.drawable.image_59
                60 -> R.drawable.image_60
                61 -> R.drawable.image_61
                62 -> R.drawable.image_62
                63 -> R.drawable.image_63
                64 -> R.drawable.image_64
                65 -> R.drawable.image_65
                66 -> R.drawable.image_66
                67 -> R.drawable.image_67
                68 -> R.drawable.image_68
                69 -> R.drawable.image_69
                70 -> R.drawable.image_70
                71 -> R.drawable.image_71
                72 -> R.drawable.image_72
                73 -> R.drawable.image_73
                74 -> R.drawable.image_74
                75 -> R.drawable.image_75
                76 -> R.drawable.image_76
                77 -> R.drawable.image_77
                78 -> R.drawable.image_78
                79 -> R.drawable.image_79
                80 -> R.drawable.image_80
                81 -> R.drawable.image_81
                82 -> R.drawable.image_82
                83 -> R.drawable.image_83
                84 -> R.drawable.image_84
                85 -> R.drawable.image_85
                86 -> R.drawable.image_86
                87 -> R.drawable.image_87
                88 -> R.drawable.image_88
                89 -> R.drawable.image_89
                90 -> R.drawable.image_90
                91 -> R.drawable.image_91
                92 -> R.drawable.image_92
                93 -> R.drawable.image_93
                94 -> R.drawable.image_94
                95 -> R.drawable.image_95
                96 -> R.drawable.image_96
                97 -> R.drawable.image_97
                98 -> R.drawable.image_98
                99 -> R.drawable.image_99
                100 -> R.drawable.image_100
                else -> {
                    // Reached for 0, for negatives and for anything above 100; for example a
                    // 0-based index of 0, or the value 101, ends here. Android never assigns 0 as
                    // a resource ID, and loading resource 0 fails, so check for 0 before using the
                    // result. Adding image_101 needs a new branch above this one, or position 101
                    // keeps returning 0.
                    0
                }
            }
        }

        /**
         * Maps a 1-based position to bg_random1 through bg_random34. A random pick must come from
         * 1..34 inclusive: Random.nextInt(34), for example, yields 0 to 33, and its 0 would fall
         * through to the else branch.
         */
        fun getRandomImg(position: Int): Int {
            return when (position) {
                // Each branch is a block whose last expression is the branch value, so it returns
                // the same result as the single-expression form used in getEnglishQuotes.
                1 -> {
                    R.drawable.bg_random1
                }
                2 -> {
                    R.drawable.bg_random2
                }
                3 -> {
                    R.drawable.bg_random3
                }
                4 -> {
                    R.drawable.bg_random4
                }
                5 -> {
                    R.drawable.bg_random5
                }
                6 -> {
                    R.drawable.bg_random6
                }
                7 -> {
                    R.drawable.bg_random7
                }
                8 -> {
                    R.drawable.bg_random8
                }
                9 -> {
                    R.drawable.bg_random9
                }
                10 -> {
                    R.drawable.bg_random10
                }
                11 -> {
                    R.drawable.bg_random11
                }
                12 -> {
                    R.drawable.bg_random12
                }
                13 -> {
                    R.drawable.bg_random13
                }
                14 -> {
                    R.drawable.bg_random14
                }
                15 -> {
                    R.drawable.bg_random15
                }
                16 -> {
                    R.drawable.bg_random16
                }
                17 -> {
                    R.drawable.bg_random17
                }
                18 -> {
                    R.drawable.bg_random18
                }
                19 -> {
                    R.drawable.bg_random19
                }
                20 -> {
                    R.drawable.bg_random20
                }
                21 -> {
                    R.drawable.bg_random21
                }
                22 -> {
                    R.drawable.bg_random22
                }
                23 -> {
                    R.drawable.bg_random23
                }
                24 -> {
                    R.drawable.bg_random24
                }
                25 -> {
                    R.drawable.bg_random25
                }
                26 -> {
                    R.drawable.bg_random26
                }
                27 -> {
                    R.drawable.bg_random27
                }
                28 -> {
                    R.drawable.bg_random28
                }
                29 -> {
                    R.drawable.bg_random29
                }
                30 -> {
                    R.drawable.bg_random30
                }
                31 -> {
                    R.drawable.bg_random31
                }
                32 -> {
                    R.drawable.bg_random32
                }
                33 -> {
                    R.drawable.bg_random33
                }
                34 -> {
                    R.drawable.bg_random34
                }

                else -> {
                    // Positions 0 and below, or 35 and above, land here. Adding bg_random35 needs
                    // a new branch above this one, or position 35 keeps returning 0.
                    0
                }
            }
        }
    }
}
