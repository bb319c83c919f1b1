// Stand-in for an obfuscated class of a bundled library (play-services-basement, ConnectionResult).
package f2;

public class b_2 {
    public b_2(int statusCode) {
    }
}
