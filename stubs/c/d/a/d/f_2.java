// Stand-in for the crash reporter (not served here): the size in bytes of an int written as a
// base-128 varint, as its report encoder counts it.
package c.d.a.d;

public final class f_2 {
    public static int c(int value) {
        int size = 1;
        while ((value >>>= 7) != 0) size++;
        return size;
    }
}
