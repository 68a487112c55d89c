/** Stand-in for Koin's org.koin.core.qualifier.Qualifier (shrunk name h.a.c.l.a). */
package h.a.c.l;

public interface a extends org.koin.core.qualifier.Qualifier {
}
