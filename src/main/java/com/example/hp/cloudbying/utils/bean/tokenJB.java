/*
 * An empty class with no fields or methods.
 */
package com.example.hp.cloudbying.utils.bean;

public class tokenJB {
}
