package com.example.hp.cloudbying.category.adapter;

/** Third-level category adapter: NewCategoryFragment declares a field of it and never uses it. */
public class ThirstCategryAdapter {
}
