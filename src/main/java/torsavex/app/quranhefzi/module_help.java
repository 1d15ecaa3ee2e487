package torsavex.app.quranhefzi;

// Declared only: nothing uses module_help beyond a field of this type.
public class module_help {}
