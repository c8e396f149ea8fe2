/*
 * Declares an empty class with no fields or methods.
 */
package com.garredor.bean.entity;

public class Cooperate {
}
