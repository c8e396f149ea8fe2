/*
 * Class with no fields, so an instance carries no data.
 */
package com.garredor.bean;

public class VerifyCodeResponse {
}
