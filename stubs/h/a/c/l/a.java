package h.a.c.l;

/** Stand-in for Koin's org.koin.core.qualifier.Qualifier (shrunk name h.a.c.l.a). */
public interface a extends org.koin.core.qualifier.Qualifier {
}
