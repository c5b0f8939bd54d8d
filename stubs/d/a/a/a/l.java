// Stand-in for the crash reporter's kit loader (not served here): a kit it registers.
package d.a.a.a;

public abstract class l {
}
