package torsavex.app.quranhefzi;

// Declared only: nothing uses module_gethelp beyond a field of this type.
public class module_gethelp {}
