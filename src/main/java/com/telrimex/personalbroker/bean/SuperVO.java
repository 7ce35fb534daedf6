/*
 * Empty base that makes each subclass value object Serializable.
 */
package com.telrimex.personalbroker.bean;

import java.io.Serializable;

public class SuperVO implements Serializable {
}
