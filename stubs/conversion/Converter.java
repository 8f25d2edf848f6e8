package conversion;

/**
 * Stand-in for the outside conversion library's marker interface that app.transform.Transformer
 * extends; it declares no members.
 */
public interface Converter {
}
