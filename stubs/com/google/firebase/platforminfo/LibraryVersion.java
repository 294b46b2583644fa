// Stand-in for Firebase platform info (LibraryVersion): a marker type.
package com.google.firebase.platforminfo;

public interface LibraryVersion {
}
