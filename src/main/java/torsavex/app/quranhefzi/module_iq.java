package torsavex.app.quranhefzi;

// Declared only: nothing in the first commit uses module_iq beyond a field of this type.
public class module_iq {}
