package torsavex.app.quranhefzi;

// Declared only: nothing uses module_iq beyond a field of this type.
public class module_iq {}
