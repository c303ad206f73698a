package com.fr.garmero.ui.main.home.detail.ui.main
