/*
 * Declares no fields or methods, so it has only the behaviour inherited from Object.
 */
package com.garredor.bean.entity;

public class GiftDetail {
}
