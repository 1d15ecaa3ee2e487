package torsavex.app.quranhefzi;

// Declared only: nothing uses module_group beyond a field of this type.
public class module_group {}
