/*
 * Switch response that reads only the access token, through LoginResponseBase.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Login;

public class SwitchResponse extends LoginResponseBase {}
