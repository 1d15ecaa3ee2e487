package torsavex.app.quranhefzi;

// Declared only: nothing uses module_step beyond a field of this type.
public class module_step {}
