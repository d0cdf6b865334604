package com.cylabex.acts;

public class GenericFileProvider extends a.b.g.a.c_2 {
    public GenericFileProvider() {
    }
}
