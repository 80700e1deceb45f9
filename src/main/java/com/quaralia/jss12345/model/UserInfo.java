/*
 * Holds a user's client name, contact details and ID number as public string fields.
 */
package com.quaralia.jss12345.model;

public class UserInfo {

	public String ClientName;
	public String ContactPerson;
	public String ContactTel;
	public String ContactMobile;
	public String ContactFax;
	public String IDNumber;
	public String ContactMail;
}
