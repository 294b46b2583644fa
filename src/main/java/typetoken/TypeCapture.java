package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Captures a generic type T. A superclass with type parameters is necessary to get the type
 * information at run time.
 */
public class TypeCapture<T> {

  public final Type type;

  public final Class<? super T> rawType;

  public final int hashCode;

  /** Constructs a new type literal of a certain type T. */
  @SuppressWarnings("unchecked")
  public TypeCapture() {
    // Only a subclass that names T, such as new TypeCapture<List<String>>() {}, has a
    // ParameterizedType superclass. Direct raw use gets a Class and throws.
    Type superclass = getClass().getGenericSuperclass();

    if (!(superclass instanceof Class)) {
      this.type = $Gson$Types.canonicalize(
          ((ParameterizedType) superclass).getActualTypeArguments()[0]);
      this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
      // The hash is computed once from the canonical type, so types that canonicalize the same
      // give the same hashCode.
      this.hashCode = type.hashCode();
    } else {
      throw new RuntimeException("Missing type parameter.");
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public TypeCapture(Type type) {
    // Null is rejected with NullPointerException before canonicalizing.
    Objects.requireNonNull(type);

    this.type = $Gson$Types.canonicalize(type);
    this.rawType = (Class) $Gson$Types.getRawType(this.type);
    this.hashCode = this.type.hashCode();
  }

  /** Compares the captured types. */
  @Override
  public final boolean equals(Object object) {
    return object instanceof TypeCapture
        && $Gson$Types.equals(type, ((TypeCapture<?>) object).type);
  }

  /**
   * Returns the hash code for this type.
   *
   * @return the hash code for the type.
   */
  @Override
  public final int hashCode() {
    return hashCode;
  }

  /** Returns a human-readable representation of the type. */
  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
