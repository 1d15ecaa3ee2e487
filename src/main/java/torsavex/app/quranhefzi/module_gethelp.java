package torsavex.app.quranhefzi;

// Declared only: nothing in the first commit uses module_gethelp beyond a field of this type.
public class module_gethelp {}
