/*
 * An immutable pair of a route name and an int mask that can be sent in a Parcel. Two routes are
 * equal only when both the name and the mask match.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Route
    implements Parcelable {

  @NonNull
  private final String routeName;
  private final int mask;

  public Route(@NonNull String route, int mask) {
    this.routeName = route;
    this.mask = mask;
  }

  /**
   * Reads the fields in the same order writeToParcel writes them, name and then mask; changing one
   * order without the other mixes up the fields.
   */
  public Route(@NonNull Parcel in) {
    this.routeName = in.readString();
    this.mask = in.readInt();
  }

  public int getMask() {
    return mask;
  }

  @NonNull
  public String getRoute() {
    return routeName;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    Route route1 = (Route) obj;

    if (mask != route1.mask) return false;
    // The mask is compared first as the cheaper test; the name check decides the rest, matching
    // the fields hashCode uses.
    return routeName.equals(route1.routeName);

  }

  @Override
  public int hashCode() {
    // Combines the name hash with the mask, so routes with equal name and mask hash alike: a name
    // hashing to 7 with mask 2 gives 31 * 7 + 2 = 219.
    int result = routeName.hashCode();
    result = 31 * result + mask;
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "Route{" +
        "route='" + routeName + '\'' +
        ", mask=" + mask +
        '}';
  }

  @Override
  public int describeContents() {
    // Returns 0 because the route holds only a string and an int and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeString(routeName);
    dest.writeInt(mask);
  }

  /**
   * Lets Parcel rebuild a Route, or an array of them, from the data written by writeToParcel.
   */
  public static final Creator<Route> CREATOR = new Creator<Route>() {
    @NonNull
    @Override
    public Route createFromParcel(@NonNull Parcel source) {
      return new Route(source);
    }

    @NonNull
    @Override
    public Route[] newArray(int size) {
      return new Route[size];
    }
  };
}
