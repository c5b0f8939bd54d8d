// Stand-in for Firebase Authentication (not served here): a signed-in user and its id (c_4.b).
package c.e.b.j.h0;

import c.e.b.j.q;

public class b0 extends q {
    public UserInfo c_4;

    public static class UserInfo {
        public String b;
    }
}
