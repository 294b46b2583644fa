// Stand-in for Firebase components (Publisher): a marker type.
package com.google.firebase.events;

public interface Publisher {
}
