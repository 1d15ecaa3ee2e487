package torsavex.app.quranhefzi;

// Declared only: nothing uses module_about beyond a field of this type.
public class module_about {}
