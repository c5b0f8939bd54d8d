// Stand-in for Firebase Authentication (not served here): a signed-in user.
package c.e.b.j;

public abstract class q {
}
