/*
 * Lookup tables indexed by juz number (1 to 30) or surah number (1 to 114), with one leading
 * placeholder so the number itself is the index. The surah tables share that index, so entry n of
 * surah_title, surah_title_Arab, surah_place, surah_ayat and surah_page all describe the same
 * surah. page_number is derived from surah_page when the object is first initialised: surah 2
 * starts on mushaf page 2, giving PDF page 616, while surahs 112 to 114, all on page 604, share
 * PDF page 14. Index 0 yields an empty string or 0, and any index past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lanroren.hafizquran.model

/** Static Para (juz) and Surah data for the 604-page Madani mushaf; index 0 of every array is unused. */
object DataRepository {

    /**
     * Arabic heading of each juz, 31 entries including the placeholder; index n pairs with
     * para_subTitle[n] and juz_page[n], so a heading picked from a list gives the start page
     * directly.
     */
    val para_title: Array<String> = arrayOf(
        "",
        "الٓمٓ", "سَيَقُولُ", "تِلْكَ ٱلرُّسُلُ", "لَن تَنَالُوا", "وَٱلْمُحْصَنَٰتُ",
        "لَا يُحِبُّ ٱللَّهُ", "وَإِذَا سَمِعُوا", "وَلَوْ أَنَّنَا", "قَالَ ٱلْمَلَأُ", "وَٱعْلَمُوٓا",
        "يَعْتَذِرُونَ", "وَمَا مِن دَآبَّةٍ", "وَمَآ أُبَرِّئُ", "رُبَمَا", "سُبْحَٰنَ ٱلَّذِىٓ",
        "قَالَ أَلَمْ", "ٱقْتَرَبَ لِلنَّاسِ", "قَدْ أَفْلَحَ", "وَقَالَ ٱلَّذِينَ", "أَمَّنْ خَلَقَ",
        "ٱتْلُ مَآ أُوحِىَ", "وَمَن يَقْنُتْ", "وَمَا لِىَ", "فَمَنْ أَظْلَمُ", "إِلَيْهِ يُرَدُّ",
        "حمٓ", "قَالَ فَمَا خَطْبُكُمْ", "قَدْ سَمِعَ ٱللَّهُ", "تَبَارَكَ ٱلَّذِى", "عَمَّ",
    )

    /**
     * Latin-letter name of each juz, in the same order and of the same length as para_title, so
     * both can be shown for one juz index without a separate mapping.
     */
    val para_subTitle: Array<String> = arrayOf(
        "",
        "Alif Lam Meem", "Sayaqool", "Tilkal Rusull", "Lan Tana Loo", "Wal Mohsanat",
        "La Yuhibbullah", "Wa Iza Samiu", "Wa Lau Annana", "Qalal Malao", "Wa A'lamu",
        "Yatazeroon", "Wa Mamin Da'abat", "Wa Ma Ubrioo", "Rubama", "Subhanallazi",
        "Qal Alam", "Aqtarabo", "Qadd Aflaha", "Wa Qalallazina", "A'man Khalaq",
        "Utlu Ma Oohi", "Wa Manyaqnut", "Wa Mali", "Faman Azlam", "Elahe Yuruddo",
        "Ha'a Meem", "Qala Fama Khatbukum", "Qadd Sami Allah", "Tabarakallazi", "Amma",
    )

    /** Mushaf page where juz n starts. */
    val juz_page: IntArray = intArrayOf(
        0,
        1, 22, 42, 62, 82, 102, 121, 142, 162, 182,
        201, 222, 242, 262, 282, 302, 322, 342, 362, 382,
        402, 422, 442, 462, 482, 502, 522, 542, 562, 582,
    )

    /** Mushaf page where surah x starts. */
    val surah_page: IntArray = intArrayOf(
        0,
        1, 2, 50, 77, 106, 128, 151, 177, 187, 208,
        221, 235, 249, 255, 262, 267, 282, 293, 305, 312,
        322, 332, 342, 350, 359, 367, 377, 385, 396, 404,
        411, 415, 418, 428, 434, 440, 446, 453, 458, 467,
        477, 483, 489, 496, 499, 502, 507, 511, 515, 518,
        520, 523, 526, 528, 531, 534, 537, 542, 545, 549,
        551, 553, 554, 556, 558, 560, 562, 564, 566, 568,
        570, 572, 574, 575, 577, 578, 580, 582, 583, 585,
        586, 587, 587, 589, 590, 591, 591, 592, 593, 594,
        595, 595, 596, 596, 597, 597, 598, 598, 599, 599,
        600, 600, 601, 601, 601, 602, 602, 602, 603, 603,
        603, 604, 604, 604,
    )

    /** Page of the app's backwards-running PDF to open for surah x (mushaf page p is PDF page 618 - p). */
    val page_number: IntArray = IntArray(surah_page.size) { if (it == 0) 0 else 618 - surah_page[it] }

    /**
     * Revelation place per surah, 114 entries after the placeholder, for example surah_place[2] is
     * Medinan; every value is either "Meccan" or "Medinan", so a check against those two strings
     * covers all surahs.
     */
    val surah_place: Array<String> = arrayOf(
        "",
        "Meccan", "Medinan", "Medinan", "Medinan", "Medinan", "Meccan", "Meccan", "Medinan", "Medinan", "Meccan",
        "Meccan", "Meccan", "Medinan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan",
        "Meccan", "Medinan", "Meccan", "Medinan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan",
        "Meccan", "Meccan", "Medinan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan",
        "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Medinan", "Medinan", "Medinan", "Meccan",
        "Meccan", "Meccan", "Meccan", "Meccan", "Medinan", "Meccan", "Medinan", "Medinan", "Medinan", "Medinan",
        "Medinan", "Medinan", "Medinan", "Medinan", "Medinan", "Medinan", "Meccan", "Meccan", "Meccan", "Meccan",
        "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Medinan", "Meccan", "Meccan", "Meccan", "Meccan",
        "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan",
        "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Medinan", "Medinan", "Meccan",
        "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Meccan", "Medinan",
        "Meccan", "Meccan", "Meccan", "Meccan",
    )

    /**
     * English transliterated surah names, five per row, in surah order; surah_title[n] and
     * surah_title_Arab[n] name the same surah.
     */
    val surah_title: Array<String> = arrayOf(
        "",
        "Al-Fatihah", "Al-Baqarah", "Ali 'Imran", "An-Nisa", "Al-Ma'idah",
        "Al-An'am", "Al-A'raf", "Al-Anfal", "At-Tawbah", "Yunus",
        "Hud", "Yusuf", "Ar-Ra'd", "Ibrahim", "Al-Hijr",
        "An-Nahl", "Al-Isra", "Al-Kahf", "Maryam", "Taha",
        "Al-Anbya", "Al-Hajj", "Al-Mu'minun", "An-Nur", "Al-Furqan",
        "Ash-Shu'ara", "An-Naml", "Al-Qasas", "Al-'Ankabut", "Ar-Rum",
        "Luqman", "As-Sajdah", "Al-Ahzab", "Saba", "Fatir",
        "Ya-Sin", "As-Saffat", "Sad", "Az-Zumar", "Ghafir",
        "Fussilat", "Ash-Shuraa", "Az-Zukhruf", "Ad-Dukhan", "Al-Jathiyah",
        "Al-Ahqaf", "Muhammad", "Al-Fath", "Al-Hujurat", "Qaf",
        "Adh-Dhariyat", "At-Tur", "An-Najm", "Al-Qamar", "Ar-Rahman",
        "Al-Waqi'ah", "Al-Hadid", "Al-Mujadila", "Al-Hashr", "Al-Mumtahanah",
        "As-Saf", "Al-Jumu'ah", "Al-Munafiqun", "At-Taghabun", "At-Talaq",
        "At-Tahrim", "Al-Mulk", "Al-Qalam", "Al-Haqqah", "Al-Ma'arij",
        "Nuh", "Al-Jinn", "Al-Muzzammil", "Al-Muddaththir", "Al-Qiyamah",
        "Al-Insan", "Al-Mursalat", "An-Naba", "An-Nazi'at", "'Abasa",
        "At-Takwir", "Al-Infitar", "Al-Mutaffifin", "Al-Inshiqaq", "Al-Buruj",
        "At-Tariq", "Al-A'la", "Al-Ghashiyah", "Al-Fajr", "Al-Balad",
        "Ash-Shams", "Al-Layl", "Ad-Duhaa", "Ash-Sharh", "At-Tin",
        "Al-'Alaq", "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-'Adiyat",
        "Al-Qari'ah", "At-Takathur", "Al-'Asr", "Al-Humazah", "Al-Fil",
        "Quraysh", "Al-Ma'un", "Al-Kawthar", "Al-Kafirun", "An-Nasr",
        "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas",
    )

    /**
     * Ayah count per surah, for example surah_ayat[1] is 7 and surah_ayat[2] is 286, and the
     * smallest count, 3, appears at 103, 108 and 110; index 0 holds 0, so summing the whole array
     * needs no special case for the placeholder.
     */
    val surah_ayat: IntArray = intArrayOf(
        0,
        7, 286, 200, 176, 120, 165, 206, 75, 129, 109,
        123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
        112, 78, 118, 64, 77, 227, 93, 88, 69, 60,
        34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
        54, 53, 89, 59, 37, 35, 38, 29, 18, 45,
        60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
        14, 11, 11, 18, 12, 12, 30, 52, 52, 44,
        28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
        29, 19, 36, 25, 22, 17, 19, 26, 30, 20,
        15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
        11, 8, 3, 9, 5, 4, 7, 3, 6, 3,
        5, 4, 5, 6,
    )

    /**
     * Arabic surah names in surah order, ten per row; the empty entry at index 0 keeps them
     * aligned with surah_title.
     */
    val surah_title_Arab: Array<String> = arrayOf(
        "",
        "الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام", "الأعراف", "الأنفال", "التوبة", "يونس",
        "هود", "يوسف", "الرعد", "إبراهيم", "الحجر", "النحل", "الإسراء", "الكهف", "مريم", "طه",
        "الأنبياء", "الحج", "المؤمنون", "النور", "الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم",
        "لقمان", "السجدة", "الأحزاب", "سبأ", "فاطر", "يس", "الصافات", "ص", "الزمر", "غافر",
        "فصلت", "الشورى", "الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح", "الحجرات", "ق",
        "الذاريات", "الطور", "النجم", "القمر", "الرحمن", "الواقعة", "الحديد", "المجادلة", "الحشر", "الممتحنة",
        "الصف", "الجمعة", "المنافقون", "التغابن", "الطلاق", "التحريم", "الملك", "القلم", "الحاقة", "المعارج",
        "نوح", "الجن", "المزمل", "المدثر", "القيامة", "الإنسان", "المرسلات", "النبأ", "النازعات", "عبس",
        "التكوير", "الانفطار", "المطففين", "الانشقاق", "البروج", "الطارق", "الأعلى", "الغاشية", "الفجر", "البلد",
        "الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق", "القدر", "البينة", "الزلزلة", "العاديات",
        "القارعة", "التكاثر", "العصر", "الهمزة", "الفيل", "قريش", "الماعون", "الكوثر", "الكافرون", "النصر",
        "المسد", "الإخلاص", "الفلق", "الناس",
    )
}
