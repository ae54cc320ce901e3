package app.util10;

import app.base.BaseModel;

/**
 * Adds no members and behaves exactly as BaseModel.
 */
public class AppBaseModel extends BaseModel {
}
