package com.lanroren.hafizquran.model;

/**
 * The app's key for the server: sent with the posts request and with each updateData report.
 */
public final class Yes {
    /**
     * Every install sends this same literal, so it names the app, not a user.
     */
    public static String key = "hafizquran-app";
}
