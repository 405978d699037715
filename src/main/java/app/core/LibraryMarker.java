package app.core;

/**
 * Empty marker that carries only the library-scope restriction annotation.
 */
@Restriction(Restriction.RestrictionScope.LIBRARY)
public interface LibraryMarker {

}
