package torsavex.app.quranhefzi;

// Declared only: nothing uses module_dialogdl beyond a field of this type.
public class module_dialogdl {}
