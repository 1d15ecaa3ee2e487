{"width": 320, "height": 480,
 "views": [
  {"name": "panel1", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 480, "color": "#FF2E5E3E"},
  {"name": "lbltitle", "type": "Label", "left": 10, "top": 8, "width": 300, "height": 36, "text": "حافظ قرآن", "textSize": 20, "textColor": "#FFFFFFFF", "gravity": 17},
  {"name": "lblname", "type": "Label", "left": 10, "top": 46, "width": 300, "height": 30, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17},
  {"name": "lblcoins", "type": "Label", "left": 165, "top": 82, "width": 145, "height": 30, "text": "", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2A4A34"},
  {"name": "lblkeys", "type": "Label", "left": 10, "top": 82, "width": 145, "height": 30, "text": "", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2A4A34"},
  {"name": "lblgarden", "type": "Label", "left": 165, "top": 124, "width": 145, "height": 50, "text": "باغ", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblevents", "type": "Label", "left": 10, "top": 124, "width": 145, "height": 50, "text": "رویدادها", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblsalatin", "type": "Label", "left": 165, "top": 184, "width": 145, "height": 50, "text": "سلاطین هوش", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblcomment", "type": "Label", "left": 10, "top": 184, "width": 145, "height": 50, "text": "گفتگو", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblusers", "type": "Label", "left": 165, "top": 244, "width": 145, "height": 50, "text": "کاربران آنلاین", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblusers2", "type": "Label", "left": 10, "top": 244, "width": 145, "height": 50, "text": "رکوردها", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblkaminlist", "type": "Label", "left": 165, "top": 304, "width": 145, "height": 50, "text": "پاتک", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblgrouplist", "type": "Label", "left": 10, "top": 304, "width": 145, "height": 50, "text": "مسابقات گروهی", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblsign", "type": "Label", "left": 165, "top": 364, "width": 145, "height": 50, "text": "پروفایل", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblsale", "type": "Label", "left": 10, "top": 364, "width": 145, "height": 50, "text": "فروشگاه", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblchat", "type": "Label", "left": 10, "top": 428, "width": 300, "height": 30, "text": "", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": 17}
 ]}
