// Stand-in for an obfuscated class of a bundled library (glide, RequestManager).
package com.bumptech.glide;

public class l_2 {
    public l_2 q;

    public void g(l_2 manager) {
    }
}
