package torsavex.app.quranhefzi;

// Declared only: nothing uses code_multipartpost beyond a field of this type.
public class code_multipartpost {}
