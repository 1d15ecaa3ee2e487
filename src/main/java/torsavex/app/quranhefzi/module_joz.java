package torsavex.app.quranhefzi;

// Declared only: nothing uses module_joz beyond a field of this type.
public class module_joz {}
