package com.lanroren.hafizquran.model;

/**
 * The file opened from the ad list: its remaining button presses, mail and links (copied from
 * its FileData), and the texts shown as the presses run down.
 */
public final class File_text {
    /**
     * Limit is 0 until it is set from the file's data. email and the links stay null until then.
     */
    public static int Limit;
    public static String email;
    public static String link1;
    public static String link2;
    public static String link3;
    public static String kolam1 = "Part 1 of 7";
    public static String kolam2 = "Part 2 of 7";
    public static String kolam3 = "Part 3 of 7";
    public static String kolam4 = "Part 4 of 7";
    public static String kolam5 = "Part 5 of 7";
    public static String kolam6 = "Part 6 of 7";
    public static String kolam7 = "Part 7 of 7";
}
