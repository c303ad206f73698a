/*
 * Declares the member-injection hook that OrganizationTypeDialog instances are passed to.
 */
package com.fr.garmero.ui.dialog;

public interface OrganizationTypeDialog_GeneratedInjector {
  void injectOrganizationTypeDialog(OrganizationTypeDialog organizationTypeDialog);
}
