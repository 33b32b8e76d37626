// Stand-in for an obfuscated retrofit internal: a call adapter (adapt a call, report its type).
package m4;

import java.lang.reflect.Type;

/** Adapts a call to another form and tells the response type. */
public interface i_2 {
    Object a(d0_2 call);

    Type b();
}
