package torsavex.app.quranhefzi;

// Declared only: nothing in the first commit uses module_group beyond a field of this type.
public class module_group {}
