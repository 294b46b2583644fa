// Stand-in for Firebase platform info (GlobalLibraryVersionRegistrar): the shared instance.
package com.google.firebase.platforminfo;

public class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;
}
